package unnamed;

import java.util.EnumMap;
import java.util.Map;

public final class Descriptor {
    public final String name;
    public final byte[] data;
    public final BarcodeFormat owner;
    public GradientStop[] items;
    public Map values = null;
    
    public Descriptor(final String name, final byte[] data, final GradientStop[] items, final BarcodeFormat owner) {
        System.currentTimeMillis();
        this.name = name;
        this.data = data;
        this.items = items;
        this.owner = owner;
    }

    public final void setValue(final ValueKind strategy, final Object valuesBlockType) {
        final Map values = this.values;
        if (values == null) {
            // Created on first use, so values stays null until something is set. EnumMap rejects a
            // null key.
            this.values = (Map<ValueKind, Object>) new EnumMap(ValueKind.class);
        }
        this.values.put(strategy, valuesBlockType);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
