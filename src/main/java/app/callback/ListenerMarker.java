package app.callback;

public interface ListenerMarker {

}
