// Part of the backend stand-in (see Backend): the video lessons' list and the exercises (papers, marking).
package host;

class ExamEndpoints {
    static void register(Backend backend) {
    }
}
