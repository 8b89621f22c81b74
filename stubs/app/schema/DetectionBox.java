// Stand-in for an obfuscated library internal.
package app.schema;

public class DetectionBox {
}
