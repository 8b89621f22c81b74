// Stand-in for an obfuscated library internal: a detected box's corners and confidence.
package app.schema;

public class DetectionBox {
    public Float xMin, yMin, xMax, yMax, confidenceScore;
}
