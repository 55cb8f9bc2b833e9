// Part of the backend stand-in (see Backend): the UserService endpoints.
package host;

class UserEndpoints {
    static void register(Backend backend) {
        // 消息列表: the notices, newest first, a page at a time
        backend.on("api/apiNotice/list", request -> Backend.page(backend.table("notices"), request));
    }
}
