// Stand-in for an obfuscated library internal.
package app.schema;

public @interface FieldTag {
}
