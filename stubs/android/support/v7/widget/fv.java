// Stand-in for the support library's SearchView query listener (not served by any registry
// here): a(query) on submit, b(newText) on every change of the text.
package android.support.v7.widget;

public interface fv {

    boolean a(String query);

    boolean b(String newText);
}
