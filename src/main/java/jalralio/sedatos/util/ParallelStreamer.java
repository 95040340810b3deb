package jalralio.sedatos.util;

import java.util.Spliterator;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * Crea un Stream paralelo a partir de un Spliterator.
 */
public class ParallelStreamer<T> {

    public Stream<T> getSpliteratorStream(Spliterator<T> spliterator) {
        return StreamSupport.stream(spliterator, true);
    }
}
