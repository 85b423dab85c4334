/* Stand-in for the app maker's server (not to be had): its number lookup, worked out from a small
   numbering table (stubs/server/numbering.csv) instead of the maker's data. */
package stubs.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of numbering.csv: prefix,operator,circle,lat,lng. Lines starting with '#' and the header
 * line are skipped.
 */
public class NumberingTable {

    public static class Row {
        public final String prefix;
        public final String operator;
        public final String circle;
        public final double lat;
        public final double lng;

        Row(String prefix, String operator, String circle, double lat, double lng) {
            this.prefix = prefix;
            this.operator = operator;
            this.circle = circle;
            this.lat = lat;
            this.lng = lng;
        }
    }

    private final List<Row> rows = new ArrayList<>();

    public NumberingTable(File csv) throws IOException {
        for (String line : Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith("prefix,")) {
                continue;
            }
            String[] f = line.split(",");
            rows.add(new Row(f[0].trim(), f[1].trim(), f[2].trim(),
                    Double.parseDouble(f[3].trim()), Double.parseDouble(f[4].trim())));
        }
    }

    /**
     * The 10-digit Indian mobile number in the text, after dropping spaces, dashes, brackets and a
     * +91, 91 or 0 in front; null when what is left is not 10 digits starting with 6 to 9.
     */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String n = text.replaceAll("[\\s()\\-]", "");
        if (n.startsWith("+91")) {
            n = n.substring(3);
        } else if (n.length() == 12 && n.startsWith("91")) {
            n = n.substring(2);
        } else if (n.length() == 11 && n.startsWith("0")) {
            n = n.substring(1);
        }
        return n.matches("[6-9][0-9]{9}") ? n : null;
    }

    /**
     * The row with the longest prefix that starts the number, or null when none does.
     */
    public Row find(String number) {
        Row best = null;
        for (Row r : rows) {
            if (number.startsWith(r.prefix) && (best == null || r.prefix.length() > best.prefix.length())) {
                best = r;
            }
        }
        return best;
    }
}
