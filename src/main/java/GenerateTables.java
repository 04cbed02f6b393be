/*
 * Writes a SQL script of INSERT statements that fills a pharmacy database with random sample rows.
 * main opens the output file once and writes the tables in a fixed order: doctors, patients,
 * companies, pharmacies, drugs, products, contracts, then prescriptions, so rows that others refer
 * to come first. Fixed name arrays supply the keys, and the same array and index are reused
 * wherever one table refers to another, so references point at rows that exist. Patient names are
 * kept in a list as they are made, so prescriptions can only name inserted patients. generateDate
 * turns a day offset from today into a year-month-day string for the date columns.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class GenerateTables {

    public static void main(String[] args){
        // One unseeded generator makes every numeric and index choice, so each run gives a
        // different script.
        Random random = new Random();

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

        String[] sNames = {
                "Apple Way",
                "Banana Road",
                "Cranberry Lane",
                "Durian Crescent",
                "Figg Road",
                "Guava Lane",
                "Mango Place",
                "Orange Boulevard",
                "Plum Crescent",
                "Rassberry Road"
        };

        String[] cNames = {
                "Abbelcor",
                "Bigelstine",
                "Crenborr",
                "Discus",
                "Espurr",
                "Gladiss",
                "Hort",
                "Intillis",
                "Jolport",
                "Klanvir"
        };

        String[] tNames = {
                "A12345",
                "B23456",
                "C34567",
                "D45678",
                "E56789",
                "F67890",
                "G78901",
                "H89012",
                "I90123",
                "J01234"
        };

        String[] pNames = {
                "P0001",
                "P0002",
                "P0003",
                "P0004",
                "P0005",
                "P0006",
                "P0007",
                "P0008",
                "P0009",
                "P0010"

        };

        String[] dNames = {
                "D0001",
                "D0002",
                "D0003",
                "D0004",
                "D0005",
                "D0006",
                "D0007",
                "D0008",
                "D0009",
                "D0010"
        };

        String[] spNames = {
                "Allergist",
                "Cardiologist",
                "Family Doctor",
                "Dermatologist",
                "Oncologist",
        };


        Random dateRandom = new Random();
        // Drawn once, giving 1 to 3650, never 0, which nextInt(dayRange) would refuse. Every
        // contract's start and end dates lie less than this many days before and after today.
        int dayRange = random.nextInt(3650) + 1;

        // Holds each patient name in insert order; the prescription loop picks from it, so it must
        // be filled first. Names can repeat, since 52 first names and 26 last names give 1352
        // combinations drawn with replacement.
        List<String> generatedPatients = new ArrayList<String>(50);


        // Relative path, resolved against the working directory; FileWriter without append
        // replaces any existing script.
        File file = new File("../schema/populate.sql");

        // Try-with-resources closes the writer even when a write throws, and closing flushes the
        // buffered text to the file.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write("USE pharmacy_db_40031326;\n\n");

            // One doctor per code in dNames; patients and prescriptions later use these codes, not
            // SINs, as doctor references.
            for(int i=0; i<dNames.length; i++){
                writer.write("INSERT INTO doctor(sin_number, doctor_name, specialty, experience) VALUES ('");
                // nextInt(99999999) gives 0 to 99999998, so doctor SINs fall in 200000000 to
                // 299999998, always nine digits and apart from the patient range below.
                writer.write(random.nextInt(99999999)+200000000 + "', '");
                writer.write(dNames[i] + "', '" );
                writer.write(spNames[random.nextInt(spNames.length)] + "', '" );
                // Experience is 5 to 24; every value, numbers included, is written inside single
                // quotes.
                writer.write(random.nextInt(20) + 5 +"'");
                writer.write(");\n");
            }

            writer.write("\n");

            for(int i=0; i<50; i++){
                writer.write("INSERT INTO patient(sin_number, patient_name, address, age, primary_doctor) VALUES ('");
                // Patient SINs span 100000000 to 199999998.
                writer.write(random.nextInt(99999999)+100000000 + "', '");
                // First and last name joined by an underscore, for example Bob_Holt.
                String pName = fNames[random.nextInt(fNames.length)]+ "_" + lNames[random.nextInt(lNames.length)];
                generatedPatients.add(pName);
                writer.write(pName +"', '" );
                // Street number 100 to 199 before a street name; pharmacy addresses use the same
                // form.
                writer.write(random.nextInt(100)+100 +" " + sNames[random.nextInt(sNames.length)] + "', '" );
                // Age 20 to 99.
                writer.write(random.nextInt(80)+20 +"', '");
                writer.write(dNames[random.nextInt(dNames.length)]);
                writer.write("');\n");
            }

            writer.write("\n");

            for(int i=0; i<cNames.length; i++){
                writer.write("INSERT INTO company(company_name, phone_number) VALUES ('");
                writer.write(cNames[i] + "', '" );
                // Each part is nextInt(899)+100, so 100 to 998. The parentheses force the addition
                // before string concatenation; the first part gets this from left-to-right
                // evaluation alone.
                writer.write(random.nextInt(899)+100 + "-" + (random.nextInt(899)+100) + "-" + (random.nextInt(899)+100));
                writer.write("');\n");
            }

            writer.write("\n");

            for(int i=0; i<pNames.length; i++){
                writer.write("INSERT INTO pharmacy(pharmacy_name, address, phone_number) VALUES ('");
                writer.write(pNames[i] + "', '" );
                writer.write(random.nextInt(100)+100 +" " + sNames[random.nextInt(sNames.length)] + "', '" );
                writer.write(random.nextInt(899)+100 + "-" + (random.nextInt(899)+100) + "-" + (random.nextInt(899)+100));
                writer.write("');\n");
            }

            writer.write("\n");

            // Drug i is made by company i, which relies on tNames and cNames both holding 10
            // entries.
            for(int i=0; i<tNames.length; i++) {
                writer.write("INSERT INTO drug(trade_name, formula, company_name) VALUES ('");
                writer.write(tNames[i] + "', '" );
                writer.write("...', '");
                writer.write(cNames[i]);
                writer.write("');\n");
            }

            writer.write("\n");

            // 20 product rows; pharmacy and drug are drawn independently, so a pharmacy may list
            // the same drug twice.
            for(int i=0; i<20; i++){
                // One index picks both trade name and company, so each product repeats the
                // drug-to-company pairing of the drug rows.
                int drugIndex = random.nextInt(cNames.length);
                writer.write("INSERT INTO product(drug, sold_at, company_name, price) VALUES ('");
                writer.write(tNames[drugIndex] + "', '" );
                writer.write(pNames[random.nextInt(pNames.length)] + "', '");
                writer.write(cNames[drugIndex] + "', '");
                // Whole-number prices from 10.00 to 59.00.
                writer.write(random.nextInt(50) + 10 + ".00");
                writer.write("');\n");
            }

            writer.write("\n");

            // Every company gets a contract with every pharmacy, 10 times 10 = 100 rows, each pair
            // once.
            for(int i=0; i < cNames.length; i++){
                for(int j=0; j < pNames.length; j++){
                    writer.write("INSERT INTO contract(pharmacy_name, company_name, start_date, end_date, text, supervisor) VALUES ('");
                    writer.write(pNames[j] + "', '");
                    writer.write(cNames[i] + "', '");
                    // Start is 0 to dayRange-1 days before today and end 0 to dayRange-1 days
                    // after, so start never falls after end; with dayRange 1 both are today.
                    writer.write(generateDate(-random.nextInt(dayRange), dateRandom) + "', '");
                    writer.write(generateDate(random.nextInt(dayRange), dateRandom) + "', '");
                    writer.write("...', '");
                    // Supervisor is a fresh random name, not tied to any patient row.
                    writer.write(fNames[random.nextInt(fNames.length)]+ "_" + lNames[random.nextInt(lNames.length)]);
                    writer.write("');\n");
                }
            }

            writer.write("\n");


            for(int i=0; i < 25; i++) {
                writer.write("INSERT INTO prescription(drug, patient_name, doctor_name, given_date, quantity) VALUES ('");
                writer.write(tNames[random.nextInt(tNames.length)] + "', '");
                // Drawn from the generated list, so the name always matches an inserted patient.
                writer.write(generatedPatients.get(random.nextInt(generatedPatients.size())) + "', '");
                writer.write(dNames[random.nextInt(dNames.length)] + "', '");
                // Given date is today or up to 99 days before.
                writer.write(generateDate(-random.nextInt(100), dateRandom) + "', '");
                // Quantity 20 to 119.
                writer.write(random.nextInt(100)+20 + "'");
                writer.write(");\n");
            }


        } catch (Exception e){
            // Any I/O failure is rethrown unchecked with the cause attached, ending the run.
            throw new RuntimeException(e);
        }


    }


    /**
     * Returns today's date moved by offset days as year-month-day without zero padding, so month 3
     * and day 7 appear as 3 and 7; negative offsets go back. Calendar.getInstance uses the default
     * time zone, so the day depends on where it runs. Each call also prints the dates before and
     * after the shift to standard output.
     */
    public static String generateDate(int offset, Random random){
        System.out.println("\nGenerating Date");
        Calendar date = Calendar.getInstance();

        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);

        System.out.println("Date Reset");
        System.out.print("Current Date:");
        // Calendar.MONTH is zero-based
        System.out.println(date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-" +date.get(Calendar.DATE));
        // add, unlike roll, carries into month and year, so an offset of -100 early in a year
        // lands in the previous year.
        date.add(Calendar.DAY_OF_YEAR, offset);
        System.out.println("Offset added");
        System.out.println(date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-" + date.get(Calendar.DATE));

        return date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-" + date.get(Calendar.DATE);
    }

}
