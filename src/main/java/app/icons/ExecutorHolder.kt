package app.icons

import java.util.concurrent.ExecutorService

/** Holds the executor that work is handed to; set by its owner before the first use. */
class ExecutorHolder {
    lateinit var executorService: ExecutorService
}
