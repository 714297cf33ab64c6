// Stand-in for the housing fund's gateway, for tests and local runs: one transaction handler.
package gateway;

/** Answers one transaction: a JsonElement (sent as JSON) or a {@link Gateway.Raw} (sent as bytes). */
public interface Route {
    Object handle(Request r);
}
