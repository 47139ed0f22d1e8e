/** Stand-in for Firebase Firestore's Query: equality filters and ordering over the in-memory store, see stubs/README.md. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> filters;
    private final List<Object[]> orders;

    Query(FirebaseFirestore firestore, String path, List<Object[]> filters, List<Object[]> orders) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orders = orders;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, Mapper.toValue(value)});
        return new Query(firestore, path, more, orders);
    }

    /** Documents without the field sort as null (first when ascending); equal values keep the stored order. */
    public Query orderBy(String field, Direction direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[]{field, direction});
        return new Query(firestore, path, filters, more);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.watch(path, true, () -> listener.onEvent(run(), null));
    }

    private QuerySnapshot run() {
        List<DocumentSnapshot> documents = firestore.readCollection(path);
        for (Iterator<DocumentSnapshot> it = documents.iterator(); it.hasNext(); ) {
            Map<String, Object> data = it.next().getData();
            for (Object[] filter : filters) {
                String field = (String) filter[0];
                if (!data.containsKey(field) || !Mapper.sameValue(data.get(field), filter[1])) {
                    it.remove();
                    break;
                }
            }
        }
        // Unlike Firestore, which leaves out documents lacking an orderBy field, such documents
        // are kept here and sort as null.
        Collections.sort(documents, (a, b) -> {
            for (Object[] order : orders) {
                String field = (String) order[0];
                int result = Mapper.compare(a.get(field), b.get(field));
                if (order[1] == Direction.DESCENDING) result = -result;
                if (result != 0) return result;
            }
            // Ties keep write order here; Firestore breaks them by document ID.
            return 0;
        });
        return new QuerySnapshot(documents);
    }
}
