/*
 * Empty marker interface; ErrorCodeException implements it alongside its private numeric code.
 */
package app.cache;

interface CodedError {
}
