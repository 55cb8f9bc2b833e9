// Part of the backend stand-in (see Backend): the user's history, collections and purchases.
package host;

class RecordEndpoints {
    static void register(Backend backend) {
    }
}
