// Part of the backend stand-in (see Backend): promotion, invitations, points and card exchange.
package host;

class PromotionEndpoints {
    static void register(Backend backend) {
    }
}
