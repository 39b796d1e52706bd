package loader;

/**
 * The screen that started a background backup (ProgressWaitTask hands it back); it declares no
 * methods.
 */
public interface DataLoader {
}
