// Stand-in for PermissionsDispatcher's PermissionRequest (permissions.dispatcher), which is not
// served here: the request a rationale lets go on.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();
}
