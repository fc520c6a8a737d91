/*
 * Supplies a Shader on request, chosen by one boolean flag.
 */
package graphics

import android.graphics.Shader

interface ShaderFactory {
    fun getShader(tileModeX: Boolean): Shader
}
