// Stand-in for CameraX's DynamicRange (camera-core is served only by Google's Maven).
package androidx.camera.core

class DynamicRange
