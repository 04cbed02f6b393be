import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The populate.sql that a program writes to ../schema, read back for the tests. Surefire runs them
 * in target/test-run, so this is target/schema/populate.sql.
 */
class PopulateFile {

    private static final File FILE = new File("../schema/populate.sql");

    /** Creates ../schema, as a checkout has it, and removes the file of an earlier run. */
    static void prepare() {
        FILE.getParentFile().mkdirs();
        FILE.delete();
    }

    /** Removes ../schema, as a working directory without it lacks, so that nothing can be written. */
    static void removeFolder() {
        FILE.delete();
        FILE.getParentFile().delete();
    }

    static List<String> lines() throws IOException {
        return Files.readAllLines(FILE.toPath());
    }

    /** The quoted values of one INSERT line. */
    static String[] values(String line) {
        return line.substring(line.indexOf("VALUES ('") + 9, line.lastIndexOf("');")).split("', '");
    }

    /** The values of every INSERT into table, in the file's order. */
    static List<String[]> rows(List<String> lines, String table) {
        List<String[]> rows = new ArrayList<String[]>();
        for (String line : lines) {
            if (line.startsWith("INSERT INTO " + table + "(")) {
                rows.add(values(line));
            }
        }
        return rows;
    }
}
