// Stand-in for the Flutter embedding (io.flutter.*, served only by Flutter's own repository). There is no Dart VM here:
// an engine keeps its route and its method channels, what the app sends to the Dart side is kept for a run to read,
// and a run can call the app's method-channel handlers as the Dart side would (DartExecutor.callFromDart).
// Carries method calls between the app and the Dart side, one handler per channel name.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void send(String channel, MethodCall call, MethodChannel.Result callback);
}
