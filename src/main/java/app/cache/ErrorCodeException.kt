/*
 * IllegalArgumentException marked as CodedError that keeps a private integer code set at
 * construction.
 */
package app.cache;

class ErrorCodeException : IllegalArgumentException, CodedError {
    private val code: Int

    constructor(
        code: Int
    ) : super() {
        this.code = code
    }
}
