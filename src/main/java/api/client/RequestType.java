/*
 * Three package-private request kinds with no attached data.
 */
package api.client;

enum RequestType {
    AERequestTypeData,
    AERequestTypeGetFile,
    AERequestTypePostFile
}
