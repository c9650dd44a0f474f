/*
 * Holds a scanned result: a name string, raw bytes, result points and a barcode format, plus
 * optional metadata keyed by ResultMetadataType. The metadata map stays null until the first
 * setValue call creates it.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.EnumMap;
import java.util.Map;

public final class Descriptor {
    public final String name;
    public final byte[] data;
    public final BarcodeFormat owner;
    public ResultPoint[] items;
    public Map values = null;
    
    public Descriptor(final String name, final byte[] data, final ResultPoint[] items, final BarcodeFormat owner) {
        System.currentTimeMillis();
        this.name = name;
        this.data = data;
        this.items = items;
        this.owner = owner;
    }

    /**
     * Creates the EnumMap on first use; putting a key that is already present replaces its value.
     */
    public final void setValue(final ResultMetadataType strategy, final Object valuesBlockType) {
        final Map values = this.values;
        if (values == null) {
            this.values = (Map<ResultMetadataType, Object>) new EnumMap(ResultMetadataType.class);
        }
        this.values.put(strategy, valuesBlockType);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
