/*
 * The common face of the circuit stages: one call runs a stage once. Every stage here works on
 * the CipherState it was built with, so the two arrays are part of the form only.
 */
package unnamed;

interface BlockTransform {

    void transform(byte[] input, byte[] output);
}
