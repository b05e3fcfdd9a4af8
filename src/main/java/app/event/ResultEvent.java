package app.event;

/**
 * Posted when a main-screen action ends, whatever its outcome.
 */
public class ResultEvent {
}
