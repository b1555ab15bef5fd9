package unnamed;

/**
 * Thrown by the recorder when a clip cannot be encrypted or decrypted.
 */
public class CryptoException extends Exception {
    public CryptoException(String message) {
        // Carries only a message; no cause is chained.
        super(message);
    }
}
