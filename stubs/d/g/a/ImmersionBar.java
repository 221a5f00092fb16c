// Stands in for com.gyf.immersionbar.ImmersionBar under the obfuscated package: the same wrapper as h_2.
package d.g.a;

public class ImmersionBar extends h_2 {

    private ImmersionBar() {
        super(null);
    }
}
