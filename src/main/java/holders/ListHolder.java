package holders;

/**
 * The model a presenter keeps for its list screen.
 */
public interface ListHolder {
}
