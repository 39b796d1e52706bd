package gd;

/**
 * Stand-in for the ad SDK's ready event.
 */
public class ReadyEvent {
}
