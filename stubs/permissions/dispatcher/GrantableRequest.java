// Stand-in for PermissionsDispatcher's GrantableRequest (permissions.dispatcher), which is not
// served here.
package permissions.dispatcher;

public interface GrantableRequest {
    void grant();
}
