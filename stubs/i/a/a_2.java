// Stand-in for PermissionsDispatcher's GrantableRequest under its obfuscated name i.a.a_2 (not
// served here): a = grant.
package i.a;

public interface a_2 {
    void a();
}
