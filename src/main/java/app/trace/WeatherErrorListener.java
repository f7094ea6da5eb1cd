package app.trace;

public final class WeatherErrorListener implements m2.q.a_2 {
    public final eg.l_2 callback;

    public WeatherErrorListener(eg.l_2 consumer) {
        this.callback = consumer;
    }

    @Override
    public final void b(m2.u error) {
        eg.l_2 consumer = this.callback;
        fg.i_2.e(consumer, "$callback");
        SlackLogger slackLogger = SlackLogger.instance;
        slackLogger.enqueue(":warning: Error getting weather forecast, " + error.getLocalizedMessage(), false);
        consumer.a(null);
    }
}
