package app.messaging

/** The names the channel code uses for the one engine/channel class of each concept. */
typealias MethodCall = io.flutter.plugin.common.MethodCall

typealias MethodResult = app.stream.MethodChannel.Result

typealias MethodCallHandler = app.stream.MethodChannel.MethodCallHandler

typealias BinaryMessageHandler = io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler
