package app.crash

import app.report.ExitRecord
import java.io.File

/** The files of one crash session, and its process exit record. */
interface SessionFileProvider {
    fun getFirstFile(): File?
    fun getSecondFile(): File?
    fun getThirdFile(): File?
    fun getFourthFile(): File?
    fun getFifthFile(): File?
    fun getHolderFile(): File?
    fun getExitRecord(): ExitRecord?
}
