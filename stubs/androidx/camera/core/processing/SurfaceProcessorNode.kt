// Stand-in for CameraX's SurfaceProcessorNode (camera-core is served only by Google's Maven); `a` is its
// rotation-update step (the output edge takes the input edge's rotation).
package androidx.camera.core.processing

open class SurfaceProcessorNode {
    companion object {
        @JvmStatic
        fun a(node: SurfaceProcessorNode, input: SurfaceEdge, output: Map.Entry<*, *>) {
            (output.value as SurfaceEdge).updateTransformation(input.rotationDegrees, input.targetRotation)
        }
    }
}
