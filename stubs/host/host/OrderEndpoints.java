// Part of the backend stand-in (see Backend): orders, payment, VIP cards and 精塾币 coins.
package host;

class OrderEndpoints {
    static void register(Backend backend) {
    }
}
