/*
 * Holds three integers and a derived total, and tests them against a bitmask of comparisons. Kind
 * 1 keeps the values in argument order and uses total -1 until computeTotal runs; other kinds
 * store the values rotated and set total at construction.
 */
package unnamed;

public final class GridCell {
    public int current;
    public int max;
    public int min;
    public int total;
    public final int kind;
    public int flags;

    /**
     * Example for a kind other than 1: GridCell(f, 2, 3, 4, 0) stores min 4, max 2, current 3 and
     * total 5.
     */
    public GridCell(final int flags, final int min, final int max, final int current, final int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                // Other kinds take the last three values in a rotated order.
                this.flags = flags;
                this.min = current;
                this.max = min;
                this.current = max;
                total = min + max;
                break;
            }
            case 1: {
                total = -1;
                this.flags = flags;
                this.min = min;
                this.max = max;
                this.current = current;
                break;
            }
        }
    }

    /**
     * Each 3-bit group lists the accepted outcomes of one comparison: 1 for greater, 2 for equal,
     * 4 for less. Bits 0-2 compare current with min, bits 4-6 current with max, bits 8-10 total
     * with min, and bits 12-14 total with max. A group of zeros is skipped, so flags 0 always
     * match. Example: flags 0x3 with current 5 and min 5 gives outcome 2 and passes.
     */
    public boolean matchesFlags() {
        final boolean b = (flags & 0x7) == 0x0;
        final boolean b2 = true;
        boolean b3 = true;
        if (!b) {
            final int n = this.current;
            final int n2 = this.min;
            int n3;
            if (n > n2) {
                n3 = 1;
            }
            else if (n == n2) {
                n3 = 2;
            }
            else {
                n3 = 4;
            }
            if ((flags & n3) == 0x0) {
                return false;
            }
        }
        if ((flags & 0x70) != 0x0) {
            final int n4 = this.current;
            final int n5 = this.max;
            int n6;
            if (n4 > n5) {
                n6 = 1;
            }
            else if (n4 == n5) {
                n6 = 2;
            }
            else {
                n6 = 4;
            }
            if ((flags & n6 << 4) == 0x0) {
                return false;
            }
        }
        if ((flags & 0x700) != 0x0) {
            final int total = this.total;
            final int n7 = this.min;
            int n8;
            if (total > n7) {
                n8 = 1;
            }
            else if (total == n7) {
                n8 = 2;
            }
            else {
                n8 = 4;
            }
            if ((flags & n8 << 8) == 0x0) {
                return false;
            }
        }
        if ((flags & 0x7000) != 0x0) {
            final int total2 = this.total;
            int n9;
            if (total2 > this.max) {
                n9 = 1;
            }
            else if (total2 == this.max) {
                n9 = 2;
            }
            else {
                n9 = 4;
            }
            if ((flags & n9 << 12) == 0x0) {
                b3 = false;
            }
            return b3;
        }
        return b2;
    }

    /**
     * True when max equals (n mod 3) * 3; n = 5 needs max 6, and -1 never matches.
     */
    public boolean matchesIndex(final int n) {
        return n != -1 && max == n % 3 * 3;
    }

    public void computeTotal() {
        // Uses integer division: max 7 and current 65 give 7/3 + (65/30)*3 = 2 + 6 = 8.
        total = max / 3 + current / 30 * 3;
    }

    @Override
    public String toString() {
        switch (kind) {
            default: {
                return super.toString();
            }
            case 1: {
                // Prints total|current, for example -1|9 before computeTotal has run.
                return total + "|" + current;
            }
        }
    }

    /**
     * Leaves every value at zero, with kind 2.
     */
    public GridCell() {
        kind = 2;
    }
}
