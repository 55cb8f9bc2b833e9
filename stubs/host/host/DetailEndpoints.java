// Part of the backend stand-in (see Backend): course detail, collecting and comments (CourseService, buyGiveActive).
package host;

class DetailEndpoints {
    static void register(Backend backend) {
    }
}
