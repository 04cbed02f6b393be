/*
 * Runs generateDep.main against a fresh populate.sql and reads the result back through
 * PopulateFile. It checks that the USE line comes first, that the employees are 1001 to 1025 in
 * order and that there are six departments. It also checks that there are 50 works rows that
 * reference only those employees and departments. A second test deletes the schema folder and
 * expects main to throw. Each test first calls prepare or removeFolder, so the result does not
 * depend on which test runs first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class GenerateDepTest {

    @Test
    public void mainWritesEmployeesDepartmentsAndWorksThatNameThem() throws Exception {
        PopulateFile.prepare();
        generateDep.main(new String[0]);

        List<String> lines = PopulateFile.lines();
        assertEquals("USE department_db_40031326;", lines.get(0));

        List<String> employees = new ArrayList<String>();
        for (String[] employee : PopulateFile.rows(lines, "employee")) {
            employees.add(employee[0]);
        }
        List<String> expectedEmployees = new ArrayList<String>();
        for (int eid = 1001; eid <= 1025; eid++) {
            expectedEmployees.add(String.valueOf(eid));
        }
        assertEquals(expectedEmployees, employees);

        List<String> departments = new ArrayList<String>();
        for (String[] department : PopulateFile.rows(lines, "department")) {
            // The expected id is 2000 plus the count already seen, so the departments must run
            // 2000, 2001 and so on, in file order with no gaps.
            assertEquals(String.valueOf(2000 + departments.size()), department[0]);
            // The checked value doubles as the failure message, so a failure shows the missing
            // employee id.
            assertTrue(department[2], employees.contains(department[2]));
            departments.add(department[0]);
        }
        assertEquals(6, departments.size());

        List<String[]> works = PopulateFile.rows(lines, "works");
        assertEquals(50, works.size());
        Set<String> working = new HashSet<String>();
        for (String[] row : works) {
            assertTrue(row[0], employees.contains(row[0]));
            assertTrue(row[1], departments.contains(row[1]));
            working.add(row[0]);
        }
        // Comparing as sets ignores repeats, so 50 rows over 25 employees pass only if every
        // employee appears in at least one row.
        assertEquals(new HashSet<String>(employees), working);
    }

    @Test(expected = RuntimeException.class)
    public void mainFailsWhenTheSchemaFolderIsMissing() {
        // The file is deleted before its folder because File.delete does not remove a non-empty
        // directory.
        PopulateFile.removeFolder();
        generateDep.main(new String[0]);
    }
}
