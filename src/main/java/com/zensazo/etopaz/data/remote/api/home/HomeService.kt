/*
 * Declares HomeService, an interface with no members, so it defines no requests.
 */
package com.zensazo.etopaz.data.remote.api.home

interface HomeService
