package e.l.a.a.a.b;

/** Stand-in for the live-agent session's listener: creation, state changes, errors and received messages. */
public interface f {

    void onSessionCreated(e_2 sessionInfo);

    void onSessionStateChanged(e.l.a.a.a.b.l.b state, e.l.a.a.a.b.l.b previousState);

    void onError(Throwable error);

    void onMessagesResponse(e.l.a.a.a.b.n.c messagesResponse);
}
