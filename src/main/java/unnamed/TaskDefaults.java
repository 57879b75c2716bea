package unnamed;

public final class TaskDefaults {
    public static final ResultHolder holder = new ResultHolder();
}
