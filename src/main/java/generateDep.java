/*
 * Writes a SQL script that fills a department database with random employees, departments and work
 * assignments. Rows go out in dependency order: 25 employees with ids 1001 to 1025, then
 * departments with ids from 2000, then works rows. The works rows refer back to both id ranges by
 * recomputing them from the same bases and counts. The script goes to the same relative path the
 * pharmacy generator uses, and FileWriter without append replaces what is there, so only the
 * latest run's script remains.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Random;

public class generateDep {

    public static void main(String[] args){

        String[] fNames = {
                "Allison",
                "Alexander",
                "Beatrice",
                "Bob",
                "Carol",
                "Carl",
                "Denise",
                "Derrick",
                "Elizabeth",
                "Edward",
                "Felicity",
                "Frank",
                "Genevieve",
                "George",
                "Hayley",
                "Harold",
                "Ingrid",
                "Ian",
                "Julia",
                "Jeff",
                "Kasey",
                "Kevin",
                "Lucille",
                "Leonard",
                "Margaret",
                "Mitchell",
                "Noemie",
                "Noah",
                "Olivia",
                "Oscar",
                "Pricilla",
                "Peter",
                "Quinn",
                "Quentin",
                "Rachel",
                "Richard",
                "Stephanie",
                "Shawn",
                "Tiffany",
                "Theodore",
                "Undine",
                "Umberto",
                "Victoria",
                "Vincent",
                "Wendy",
                "William",
                "Xandra",
                "Xavier",
                "Yolanda",
                "Yves",
                "Zara",
                "Zachary"

        };

        String[] lNames = {
                "Abbott",
                "Brosseau",
                "Carmel",
                "Dover",
                "Espen",
                "Fallion",
                "Guarin",
                "Holt",
                "Ilfit",
                "Jaspers",
                "Kostin",
                "Lilliks",
                "Mender",
                "Novits",
                "Ollins",
                "Peters",
                "Quill",
                "Ross",
                "Stevens",
                "Thierry",
                "Ulysses",
                "Vernic",
                "Willums",
                "Xertz",
                "Yellins",
                "Zell"
        };

        String[] dNames = {
                "Accounting",
                "Marketing",
                "Production",
                "Purchasing",
                "Research and Development",
                "Human Resources"
        };

        Random random = new Random();

        File file = new File("../schema/populate.sql");

        System.out.println("Generating DEP");
        try(BufferedWriter writer = new BufferedWriter(new FileWriter(file))){

            writer.write("USE department_db_40031326;\n\n");

            for(int i = 0; i<25; i++){
                writer.write("INSERT INTO employee(eid, ename, age, salary) VALUES ('");
                // Ids are assigned as 1001+i, not drawn, so they are unique and later loops can
                // name them by range.
                writer.write(1001+i + "', '");
                writer.write(fNames[random.nextInt(fNames.length)]+ "_" + lNames[random.nextInt(lNames.length)] + "', '");
                // Age 16 to 75; the salary below is 10000.00 to 109999.00.
                writer.write(random.nextInt(60)+16+"', '");
                writer.write(random.nextInt(100000)+10000+".00");
                writer.write("');\n");
            }

            writer.write("\n");

            for(int i = 0; i<dNames.length; i++){
                writer.write("INSERT INTO department(did, budget, manager_id) VALUES ('");
                // Department ids run from 2000, one per entry of dNames; the names are never
                // written, only their count matters.
                writer.write(2000+i + "', '");
                // Budget 1000000 to 1999999.
                writer.write(random.nextInt(1000000)+1000000 + "', '");
                // Manager is any of the 25 employee ids, so one employee may manage several
                // departments.
                writer.write(""+(random.nextInt(25)+1001));
                writer.write("');\n");
            }


            writer.write("\n");

            // First pass gives every employee exactly one works row.
            for(int i = 0; i<25; i++){
                writer.write("INSERT INTO works(eid, did, hours_per_week) VALUES ('");
                writer.write(1001+i + "', '");
                writer.write((random.nextInt(dNames.length)+2000) + "', '");
                // Hours 20 to 40 inclusive, from nextInt(21)+20.
                writer.write(""+(random.nextInt(21)+20));
                writer.write("');\n");
            }

            // Second pass adds 25 rows with employee and department drawn independently, so an
            // employee may gain a second department or repeat a pair already written.
            for(int i = 0; i<25; i++){
                writer.write("INSERT INTO works(eid, did, hours_per_week) VALUES ('");
                writer.write((random.nextInt(25)+1001) + "', '");
                writer.write((random.nextInt(dNames.length)+2000) + "', '");
                writer.write(""+(random.nextInt(21)+20));
                writer.write("');\n");
            }

        } catch(Exception e){
            throw new RuntimeException(e);
        }

    }
}
