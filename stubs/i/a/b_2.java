// Stand-in for PermissionsDispatcher's PermissionRequest under its obfuscated name i.a.b_2 (not
// served here): the request a rationale lets go on.
package i.a;

public interface b_2 {
    void proceed();
}
