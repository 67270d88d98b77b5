/*
 * Uploads the uniforms a lit shader needs for one draw: the projection, view and model matrices, a
 * light count, an eye direction read from the view matrix, and the positions and colors of four
 * lights. Call applyUniforms after the program has been bound with glUseProgram, because glUniform
 * calls write to the current program. Each helper looks up its uniform location by name on every
 * call.
 */
package app.render

import android.opengl.GLES20
import android.opengl.Matrix
import app.geometry.Color
import app.geometry.Matrix4
import app.geometry.Vector3D

class ShaderUniforms(
    private val projectionMatrix: Matrix4,
    private val viewMatrix: Matrix4
) {
    /**
     * The lights sit at ±950 on y and ±860 on z, with x at zero, and the size of this array is
     * what gets sent as lightCount.
     */
    val lightPositions = arrayOf(
        Vector3D(0.0, 950.0, -860.0),
        Vector3D(0.0, 950.0, 860.0),
        Vector3D(0.0, -950.0, -860.0),
        Vector3D(0.0, -950.0, 860.0)
    )
    private val diffuseColors = arrayOf(
        Color(1f, 1f, 1f),
        Color(1f, 1f, 1f),
        Color(1f, 1f, 1f),
        Color(1f, 1f, 1f)
    )
    private val specularColors = arrayOf(
        Color(0.8f, 0.8f, 0.8f),
        Color(0.8f, 0.8f, 0.8f),
        Color(0.8f, 0.8f, 0.8f),
        Color(0.8f, 0.8f, 0.8f)
    )

    fun applyUniforms(programId: Int, modelMatrix: Matrix4) {
        setMatrix4(programId, "pm", projectionMatrix)
        setMatrix4(programId, "vm", viewMatrix)
        setMatrix4(programId, "mm", modelMatrix)

        val lightCountLoc = GLES20.glGetUniformLocation(programId, "lightCount")
        // This is skipped when the shader declares no lightCount uniform, because
        // glGetUniformLocation then returns -1.
        if (lightCountLoc != -1) {
            GLES20.glUniform1i(lightCountLoc, lightPositions.size)
        }

        setVector3(programId, "eyeDir", viewMatrix.getThirdRow())
        setVector3Array(programId, "lightPos", lightPositions)
        setColor4Array(programId, "diffuseColor", diffuseColors)
        setColor4Array(programId, "specularColor", specularColors)
    }

    /**
     * Transposes the row-major toFloatArray before upload, as ES 2.0 needs transpose false; a -1 location is ignored
     * by GL.
     */
    fun setMatrix4(programId: Int, name: String, mat: Matrix4) {
        val loc = GLES20.glGetUniformLocation(programId, name)
        val transposed = FloatArray(16)
        Matrix.transposeM(transposed, 0, mat.toFloatArray(), 0)
        GLES20.glUniformMatrix4fv(loc, 1, false, transposed, 0)
    }

    fun setVector3(programId: Int, name: String, vec: Vector3D) {
        val loc = GLES20.glGetUniformLocation(programId, name)
        if (loc != -1) {
            GLES20.glUniform3fv(loc, 1, vec.toFloatArray(), 0)
        }
    }

    fun setColor4Array(programId: Int, name: String, colors: Array<Color>) {
        // Joins each color's floats end to end; glUniform4fv reads four per element, so four
        // colors must yield 16 floats.
        val flatArray = colors.flatMap { it.toFloatArray().toList() }.toFloatArray()
        val loc = GLES20.glGetUniformLocation(programId, name)
        if (loc != -1) {
            GLES20.glUniform4fv(loc, colors.size, flatArray, 0)
        }
    }

    fun setVector3Array(programId: Int, name: String, vecs: Array<Vector3D>) {
        // Each vector gives three floats, so the four lights give 12 floats, which fill
        // lightPos[0..3].
        val flatArray = vecs.flatMap { it.toFloatArray().toList() }.toFloatArray()
        val loc = GLES20.glGetUniformLocation(programId, name)
        if (loc != -1) {
            GLES20.glUniform3fv(loc, vecs.size, flatArray, 0)
        }
    }
}
