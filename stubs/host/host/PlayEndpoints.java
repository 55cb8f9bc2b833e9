// Part of the backend stand-in (see Backend): the audio lessons: play records, study time, the Ximalaya requests and the lesson files.
package host;

class PlayEndpoints {
    static void register(Backend backend) {
    }
}
