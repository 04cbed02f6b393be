/*
 * Runs GenerateTables.main and checks the populate.sql it writes, using the file's own order. The
 * checks are the USE line, fixed row counts for eight tables, references from prescriptions to
 * patients and from products to drugs, and contract date ranges. A second test removes the schema
 * folder and expects a RuntimeException. A third test calls generateDate directly with offsets
 * that cross a month end and a year end, and compares the result with a date computed here.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.junit.Test;

public class GenerateTablesTest {

    @Test
    public void mainWritesEveryPharmacyRowAfterTheRowsItNames() throws Exception {
        PopulateFile.prepare();
        GenerateTables.main(new String[0]);

        List<String> lines = PopulateFile.lines();
        assertEquals("USE pharmacy_db_40031326;", lines.get(0));
        String[] tables = {"doctor", "patient", "company", "pharmacy", "drug", "product", "contract", "prescription"};
        int[] counts = {10, 50, 10, 10, 10, 20, 100, 25};
        for (int i = 0; i < tables.length; i++) {
            assertEquals(tables[i], counts[i], PopulateFile.rows(lines, tables[i]).size());
        }

        // Patients are collected while scanning, so a prescription naming a patient inserted later
        // in the file fails; this checks order as well as existence.
        Set<String> patients = new HashSet<String>();
        for (String line : lines) {
            if (line.startsWith("INSERT INTO patient(")) {
                patients.add(PopulateFile.values(line)[1]);
            } else if (line.startsWith("INSERT INTO prescription(")) {
                assertTrue(line, patients.contains(PopulateFile.values(line)[1]));
            }
        }

        Map<String, String> companyOfDrug = new HashMap<String, String>();
        for (String[] drug : PopulateFile.rows(lines, "drug")) {
            companyOfDrug.put(drug[0], drug[2]);
        }
        for (String[] product : PopulateFile.rows(lines, "product")) {
            // An unknown drug id maps to null, which fails the comparison unless the product's
            // value is also missing.
            assertEquals(companyOfDrug.get(product[0]), product[2]);
        }

        // Pattern u-M-d parses unpadded months and days such as 2025-3-7, the same form that
        // generateDate is expected to return below.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("u-M-d");
        for (String[] contract : PopulateFile.rows(lines, "contract")) {
            // isAfter is false for equal dates, so a contract may start and end on the same day.
            assertFalse(contract[2] + " after " + contract[3],
                    LocalDate.parse(contract[2], format).isAfter(LocalDate.parse(contract[3], format)));
        }
    }

    @Test(expected = RuntimeException.class)
    public void mainFailsWhenTheSchemaFolderIsMissing() {
        PopulateFile.removeFolder();
        GenerateTables.main(new String[0]);
    }

    @Test
    public void generateDateMovesTodayAcrossMonthAndYearEnds() {
        LocalDate today = LocalDate.now();
        // Back to the last day of the month before, and on to the first day of the next year.
        int[] offsets = {0, -today.getDayOfMonth(), today.lengthOfYear() - today.getDayOfYear() + 1};
        // For example, on 15 March of a 365-day year, the day of year is 74. The offsets are then
        // 0, -15 (28 February) and 292 (1 January of the next year).
        for (int offset : offsets) {
            LocalDate expected = today.plusDays(offset);
            // The expected text has no zero padding, so generateDate must produce forms such as
            // 2026-1-1.
            assertEquals(expected.getYear() + "-" + expected.getMonthValue() + "-" + expected.getDayOfMonth(),
                    GenerateTables.generateDate(offset, new Random()));
        }
    }
}
