// Stand-in for Glide's DataFetcher (com.bumptech.glide.load.data.DataFetcher): fetches a model's data.
package com.bumptech.glide.load.data

interface DataFetcher<T>
