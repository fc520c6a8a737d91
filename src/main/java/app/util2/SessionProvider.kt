package app.util2

import kotlinx.coroutines.CoroutineDispatcher
import wm.e0_2

class SessionProvider : () -> Any
{

    val index: Int;
    val holderReference: ConsentCallback;

    public constructor(holder: ConsentCallback, index: Int)
    {
        this.index = index;
        holderReference = holder;
    }

    override fun invoke(): Any
    {
        when (index)
        {
            // Index 0 delegates to the shared instance; the cast throws if that result is not a
            // CoroutineDispatcher.
            0 -> return DispatcherProvider.INSTANCE.invoke() as CoroutineDispatcher
            else ->
            {
                // Any other index builds from the holder's dispatcher.
                val context = e0_2.e() + holderReference.dispatcher;
                return e0_2.b(context);
            }
        }
    }

}
