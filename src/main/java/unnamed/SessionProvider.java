/*
 * Declares a DeclarationOwner that can also supply a Session.
 */
package unnamed;

public interface SessionProvider extends DeclarationOwner {

    Session getSession();


}
