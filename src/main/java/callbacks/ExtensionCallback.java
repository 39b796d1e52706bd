/*
 * Declares the callback that receives the extension of a chosen file.
 */
package callbacks;

/**
 * Receives the extension of a chosen file ("vcf", "xml").
 */
public interface ExtensionCallback {
    void onExtension(String extension);
}
