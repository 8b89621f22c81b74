// Stand-in for ML Kit's Barcode (not the real library): the decoded raw value behind its source.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public final Source source;

    /**
     * Built from a raw value alone here; ML Kit's Barcode carries every decoded field.
     */
    public Barcode(String rawValue) {
        source = new Source(rawValue);
    }

    public static final class Source {
        private final String value;

        Source(String value) {
            this.value = value;
        }

        public String getRawValue() {
            return value;
        }
    }
}
